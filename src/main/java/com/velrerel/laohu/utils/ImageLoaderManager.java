/*
 * Process-wide holder of Universal Image Loader's singleton, which is initialised once with
 * default configuration from the first Context given. Its three display methods forward to
 * ImageLoader.displayImage with no extra argument, with a loading listener, or with display
 * options, and they print any exception instead of throwing it.
 */
package com.velrerel.laohu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderManager
{
	private static ImageLoaderManager instance;

	private ImageLoader imageLoader;

	private ImageLoaderManager (Context context)
	{
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	public static ImageLoaderManager getInstance (Context context)
	{
		// Later calls ignore their Context and reuse the instance created first.
		if (instance == null)
		{
			instance = new ImageLoaderManager(context);
		}
		return instance;
	}

	public void displayImage (ImageView v, String uri)
	{
		try
		{
            imageLoader.displayImage(uri, v);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void displayImageWithOptions (ImageView v, String uri, ImageLoadingListener listener)
	{
		try
		{
			// This overload passes a loading listener and no display options.
			imageLoader.displayImage(uri, v, listener);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void displayImageWithListener (DisplayImageOptions options, ImageView v, String uri)
	{
		try
		{
			// This overload passes display options and no loading listener.
			imageLoader.displayImage(uri, v, options);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
