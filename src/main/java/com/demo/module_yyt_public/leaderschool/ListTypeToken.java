package com.demo.module_yyt_public.leaderschool;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing fixes List<?> as TypeToken's type argument, which stays readable by reflection.
 */
class ListTypeToken extends TypeToken<List<?>> {
}
