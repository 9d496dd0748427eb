/*
 * Empty view contract implemented by the web screen and held by its presenter.
 */
package com.demo.module_yyt_public.web;

public interface WebShowView {
}
