/*
 * Captures a Java Type in canonical form, together with its raw class and a hash computed once.
 * Instances come either from an anonymous subclass, which reads the type argument from its generic
 * superclass, or from the static get methods. Equality, hashing and toString all work on the
 * stored type.
 */
package com.google.gson.c;

import com.app.config.RequestConfig;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {

    private int hashCode;
    private Type type;
    private Class<? super T> rawType;

    /**
     * For anonymous subclasses such as new TypeToken<List<String>>(){}: T is read from the generic
     * superclass.
     */
    @SuppressWarnings("unchecked")
    protected TypeToken() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        // A raw anonymous subclass such as new TypeToken(){} has TypeToken itself as a plain Class
        // superclass, so there is no argument to read.
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Index 0 is the single type parameter that TypeToken declares.
        this.type = $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        // For List<String> the raw type is List.class, and for a plain class it is that class.
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        // The hash is computed once; type is only set in the constructors.
        this.hashCode = this.type.hashCode();
    }

    @SuppressWarnings("unchecked")
    private TypeToken(Type type) {
        // Used by both get methods; the given type goes through requireNonNull before it is
        // canonicalized.
        this.type = $Gson$Types.canonicalize(RequestConfig.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on type, matching the cached hash.
        return (obj instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) obj).type);
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    /**
     * Types the token as Object, so callers get a TypeToken<?> with no compile-time type argument.
     */
    public static TypeToken<?> get(Type type) {
        return new TypeToken<Object>(type);
    }

    /**
     * Keeps the class's own type parameter, so get(String.class) is a TypeToken<String>.
     */
    public static <T> TypeToken<T> get(Class<T> cls) {
        return new TypeToken<T>(cls);
    }
}
