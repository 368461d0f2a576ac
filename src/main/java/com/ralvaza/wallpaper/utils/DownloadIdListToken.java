/*
 * Subclasses a_2 with its type argument fixed to List<DownloadIDModel>, adding no members.
 */
package com.ralvaza.wallpaper.utils;

import com.ralvaza.wallpaper.models.DownloadIDModel;

import java.util.List;

import oa.a_2;

class DownloadIdListToken extends a_2<List<DownloadIDModel>> {

	public DownloadIdListToken() {
		super();
	}
}
