package com.google.gson.c;

import com.app.config.RequestConfig;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class a_2<T> {

    private int c;
    private Type b;
    private Class<? super T> a;

    /**
     * For anonymous subclasses such as new a_2<List<String>>(){}: T is read from the generic
     * superclass.
     */
    @SuppressWarnings("unchecked")
    protected a_2() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        // A raw subclass carries no type argument, so construction fails at once.
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.b = com.google.gson.b.a_2.a(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        this.a = (Class<? super T>) com.google.gson.b.a_2.b(this.b);
        // The hash is computed once; b is only set in the constructors.
        this.c = this.b.hashCode();
    }

    @SuppressWarnings("unchecked")
    private a_2(Type type) {
        this.b = com.google.gson.b.a_2.a(RequestConfig.requireNonNull(type));
        this.a = (Class<? super T>) com.google.gson.b.a_2.b(this.b);
        this.c = this.b.hashCode();
    }

    public final Class<? super T> a() {
        return this.a;
    }

    public final Type b() {
        return this.b;
    }

    @Override
    public final int hashCode() {
        return c;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on b, matching the cached hash.
        return (obj instanceof a_2) && com.google.gson.b.a_2.a(this.b, ((a_2) obj).b);
    }

    @Override
    public final String toString() {
        return com.google.gson.b.a_2.c(this.b);
    }

    public static a_2<?> a(Type type) {
        return new a_2<Object>(type);
    }

    public static <T> a_2<T> a(Class<T> cls) {
        return new a_2<T>(cls);
    }
}
