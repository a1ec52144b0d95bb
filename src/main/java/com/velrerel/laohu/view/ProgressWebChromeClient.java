package com.velrerel.laohu.view;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the content web pages; subclasses show the load progress on their screen's bar.
 */
public class ProgressWebChromeClient extends WebChromeClient {
}
