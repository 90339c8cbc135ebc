/*
 * Base for the request classes: a default page size of 20, and US-locale formatting so numbers put
 * into URLs stay ASCII digits.
 */
package com.lanlania.cup.repository.api.cache;

import java.util.Locale;

public class BaseRequest {
    int getPageSize() {
        return 20;
    }

    static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
