package com.obdarix.assembly.basic.commonmethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Who did an operation, from which address, and when.
 */
public class OperatorInfo
{
	private final String id;
	private final String name;
	private final String ip;
	private Date operateTime;

	public OperatorInfo(String id, String name, String ip)
	{
		this.id = id;
		this.name = name;
		this.ip = ip;
	}

	/**
	 * Parses the time with the pattern and keeps it.
	 */
	public void setOperateTime(String time, String pattern) throws ParseException
	{
		this.operateTime = new SimpleDateFormat(pattern).parse(time);
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getIp()
	{
		return ip;
	}

	public Date getOperateTime()
	{
		return operateTime;
	}
}
