// Stand-in for Gson's SerializedName annotation under its obfuscated name com.google.gson.a.b_2:
// a() is value, b() is alternate.
package com.google.gson.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b_2 {
    String a();

    String[] b() default {};
}
