/*
 * Unbinder for BaseOldActivity with nothing to bind or release, so unbind() has no effect.
 */
package br.com.velrerix.presentation.base.activity;

import android.view.View;

import butterknife.Unbinder;

/**
 * Written by hand, as the subclasses' bindings are: BaseOldActivity itself binds no view.
 */
public class BaseOldActivity_ViewBinding implements Unbinder {
	public BaseOldActivity_ViewBinding(BaseOldActivity target, View source) {
	}

	@Override
	public void unbind() {
	}
}
