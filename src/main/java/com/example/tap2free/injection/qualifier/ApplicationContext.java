/*
 * Runtime-retained qualifier that keeps marked bindings apart from other bindings of that type.
 */
package com.example.tap2free.injection.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
