package com.velrerel.laohu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.c.a.b.g_2;

public class ImageLoaderManager
{
	private static ImageLoaderManager instance;

	private g_2 imageLoader;

	private ImageLoaderManager (Context context)
	{
		imageLoader = g_2.a();
		imageLoader.a(com.c.a.b.h.a(context));
	}

	/**
	 * Lazy singleton: only the Context of the first call is used, and later ones are ignored. Call
	 * it from one thread.
	 */
	public static ImageLoaderManager getInstance (Context context)
	{
		if (instance == null)
		{
			instance = new ImageLoaderManager(context);
		}
		return instance;
	}

	public void displayImage (ImageView v, String uri)
	{
		// Any exception from the loader is logged here and never reaches the caller.
		try
		{
            imageLoader.a(uri, v);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void displayImageWithOptions (ImageView v, String uri, com.c.a.b.f.c_2 listener)
	{
		try
		{
			imageLoader.a(uri, v, listener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void displayImageWithListener (com.c.a.b.d_2 options, ImageView v, String uri)
	{
		try
		{
			imageLoader.a(uri, v, options);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void displayImageWithListener (com.nostra13.universalimageloader.core.DisplayImageOptions options, ImageView v, String uri)
	{
		displayImageWithListener(new com.c.a.b.d_2(options), v, uri);
	}

}
