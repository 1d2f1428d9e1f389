/*
 * Lets Glide load Firebase StorageReference objects as images: a LoaderFactory turns each
 * reference into an InputStream. append places it after Glide's already registered loaders.
 */
package com.galnonia.englishstories.adapters;

import com.bumptech.glide.module.AppGlideModule;

import loaders.LoaderFactory;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.google.firebase.storage.StorageReference;

import java.io.InputStream;

public class MyAppGlideModule extends AppGlideModule {
	public MyAppGlideModule() {
		super();
	}

	@Override
	public final void registerComponents(Context context, Glide glide, Registry registry) {
		registry.append(StorageReference.class, InputStream.class, new LoaderFactory(10));
	}
}
