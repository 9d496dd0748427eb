package com.demo.module_yyt_public.leaderschool;

import java.util.List;

import reflect.TypeCapture;

/**
 * Subclassing fixes List<?> as TypeCapture's type argument, which stays readable by reflection.
 */
class ListTypeToken extends TypeCapture<List<?>> {
}
