/*
 * Runtime-retained scope: a component carrying it keeps one instance per scoped binding.
 */
package com.example.tap2free.injection.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
