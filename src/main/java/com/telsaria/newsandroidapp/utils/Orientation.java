package com.telsaria.newsandroidapp.utils;

/**
 * Declaration order fixes ordinal(), so reordering shifts ordinal values.
 */
public enum Orientation {

	/** Auto orientation. */
	AUTO,

	/** Starts in landscape. */
	AUTO_START_WITH_LANDSCAPE,

	/** Only landscape. */
	ONLY_LANDSCAPE,

	/** Only portrait. */
	ONLY_PORTRAIT
}
