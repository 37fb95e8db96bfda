/*
 * Gives Struts actions shared helpers: deriving "<key>Name" keys, turning relative picture paths
 * into full site URLs, and building an OperatorInfo for auditing. The OperatorInfo combines the
 * session's logged-in user, the client IP and the current time. A debug flag that subclasses set
 * replaces the real user with a fixed placeholder operator. Request-based methods need an active
 * Struts request.
 */
package com.obdarix.actionapi.basic.baseclasses;

import com.obdarix.assembly.basic.commonmethods.OperatorInfo;
import com.obdarix.assembly.view.WebSite;
import com.obdarix.web.LoginAuthentication.LoginUser;
import com.opensymphony.xwork2.ActionSupport;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

public class ResultBaseAction extends ActionSupport
{
	private static final long serialVersionUID = 1L;

	/**
	 * Off by default; when true, getCurrentOperator skips the session lookup.
	 */
	private boolean debug = false;
	
	protected void setDebug(boolean debugFlag)
	{
		this.debug = debugFlag;
	}

	/**
	 * 默认构造方法.
	 */
	public ResultBaseAction()
	{
	}

	protected String getKeyName(String key)
	{
		if (key == null)
			return "";
		// A blank or whitespace-only key yields an empty string; any other key keeps its untrimmed
		// text, so " id" becomes " idName".
		if ("".equals(key.trim()))
			return "";
		return key + "Name";
	}

	public String getPictureAbsolutepath(String picturePath)
	{
		if (picturePath == null || "".equals(picturePath))
		{
			return "";
		}
		else if (picturePath.indexOf("http://") >= 0 || picturePath.indexOf("https://") >= 0)
		{
			return picturePath;
		}
		else
		{
			// A relative path such as "img/a.png" gets the site root prefixed.
			return getWebUrlPath() + picturePath;
		}

	}

	/**
	 * @追溯操作者信息
	 * 
	 * @return 操作者信息
	 */
	public final OperatorInfo getCurrentOperator()
	{
		OperatorInfo modifier = null;
		HttpServletRequest request = ServletActionContext.getRequest();
		HttpSession session = request.getSession();

		// 获取当前时间
		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String nowTime = sdf.format(now);
		String userIp = request.getRemoteAddr();

		if (this.debug)
		{
			modifier = new OperatorInfo("debuger", "debugmodel", "127.0.0.1");
		}
		else
		{
			if (session == null)
			{
				return new OperatorInfo("debuger", "debugmodel", "127.0.0.1");
			}
			// 取得当前登录用户对象
			LoginUser loginUser = (LoginUser) session.getAttribute("ly_Current_Login_User");
			if (loginUser == null)
			{
				// With no logged-in user the result is null, so callers must handle it.
				return null;
			}

			// The display name falls back to the login name when the real name is null.
			modifier = new OperatorInfo(loginUser.getUserId(), loginUser.getRealName() == null ? loginUser.getLoginName() : loginUser.getRealName(), userIp);
		}
		// Parse failures are printed and any other Throwable is ignored, so the operator is still
		// returned.
		try
		{
			try
			{
				modifier.setOperateTime(nowTime, "yyyy-MM-dd HH:mm:ss");
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
		}
		catch (Throwable e)
		{
			// 设置操作时间失败时忽略，仍返回操作者信息
		}
		return modifier;
	}
	
	/**
	 * 获得当前站点的根路径
	 * <br> 说明：
	 * 
	 * @return 站点根路径
	 */
	public String getWebUrlPath()
	{
		return WebSite.getWebSiteUrl(ServletActionContext.getRequest());
	}

}
