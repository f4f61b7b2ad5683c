/*
 * Serializable holder of four public strings; the fixed serialVersionUID keeps stored copies
 * readable after recompiling.
 */
package com.gardenor.international.bean;

import java.io.Serializable;

public class TalkLink implements Serializable{
	public String thumbnails;
	public String title;
	public String url;
	public String imgUrl;
	private static final long serialVersionUID = 4117251956057845067L;
}
