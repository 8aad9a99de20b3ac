/*
 * Entry point that forwards to Glide.with, so callers load images through one project-owned name.
 */
package br.com.velrerix.presentation.base.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideApp {
	private GlideApp() {
	}

	public static RequestManager with(Context context) {
		return Glide.with(context);
	}
}
