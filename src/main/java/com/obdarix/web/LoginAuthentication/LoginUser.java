package com.obdarix.web.LoginAuthentication;

/**
 * The logged-in user that the login keeps in the session.
 */
public class LoginUser
{
	private final String userId;
	private final String loginName;
	private final String realName;

	public LoginUser(String userId, String loginName, String realName)
	{
		this.userId = userId;
		this.loginName = loginName;
		this.realName = realName;
	}

	public String getUserId()
	{
		return userId;
	}

	public String getLoginName()
	{
		return loginName;
	}

	public String getRealName()
	{
		return realName;
	}
}
