package com.obdarix.assembly.view;

import javax.servlet.http.HttpServletRequest;

public class WebSite
{
	/**
	 * The site's root URL, such as "http://localhost:8080/shop/".
	 */
	public static String getWebSiteUrl(HttpServletRequest request)
	{
		return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath() + "/";
	}
}
