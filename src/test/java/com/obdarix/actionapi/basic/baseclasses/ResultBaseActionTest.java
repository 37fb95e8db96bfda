/*
 * Checks helpers of ResultBaseAction against a Spring mock request that is bound to the Struts
 * servlet context before each test. The helpers cover key naming, picture URL building and reading
 * the current operator from the session.
 */
package com.obdarix.actionapi.basic.baseclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obdarix.assembly.basic.commonmethods.OperatorInfo;
import com.obdarix.web.LoginAuthentication.LoginUser;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.ValueStack;
import com.opensymphony.xwork2.util.XWorkTestCaseHelper;

import org.apache.struts2.ServletActionContext;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class ResultBaseActionTest
{
	private final ResultBaseAction action = new ResultBaseAction();
	private final MockHttpServletRequest request = new MockHttpServletRequest();

	@Before
	public void bindRequest() throws Exception
	{
		// A fresh action context must exist first, so the request set next is stored in that
		// context.
		XWorkTestCaseHelper.setUp();
		ServletActionContext.setRequest(request);
	}

	@Test
	public void keyName()
	{
		assertEquals("priceName", action.getKeyName("price"));
		assertEquals("", action.getKeyName(null));
		assertEquals("", action.getKeyName(" "));
	}

	@Test
	public void pictureAbsolutepath()
	{
		request.setServerPort(8080);
		request.setContextPath("/shop");
		assertEquals("http://localhost:8080/shop/upload/a.jpg", action.getPictureAbsolutepath("upload/a.jpg"));
		assertEquals("http://cdn/a.jpg", action.getPictureAbsolutepath("http://cdn/a.jpg"));
		assertEquals("", action.getPictureAbsolutepath(""));
	}

	@Test
	public void currentOperator()
	{
		ValueStack stack = ActionContext.getContext().getValueStack();
		stack.push(action);
		stack.setParameter("debug", "true");
		// With no login user in the session, no operator is returned.
		assertNull(action.getCurrentOperator());
		request.setRemoteAddr("127.0.0.9");
		request.getSession().setAttribute("ly_Current_Login_User", new LoginUser("u7", "ann", null));
		OperatorInfo operator = action.getCurrentOperator();
		assertEquals("u7 ann 127.0.0.9", operator.getId() + " " + operator.getName() + " " + operator.getIp());
		// The operate time should be the current time, within five seconds.
		assertTrue(System.currentTimeMillis() - operator.getOperateTime().getTime() < 5000);
		// Debug mode ignores the session user and remote address and returns a fixed operator at
		// 127.0.0.1.
		action.setDebug(true);
		operator = action.getCurrentOperator();
		assertEquals("debuger debugmodel 127.0.0.1", operator.getId() + " " + operator.getName() + " " + operator.getIp());
	}
}
