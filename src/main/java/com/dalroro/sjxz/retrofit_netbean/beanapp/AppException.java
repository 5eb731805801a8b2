/*
 * Holds an error payload as plain data: a code, several message strings and a stack trace list. It
 * is Serializable but not a Throwable, so it cannot be thrown.
 */
package com.dalroro.sjxz.retrofit_netbean.beanapp;

import java.io.Serializable;
import java.util.List;

public class AppException implements Serializable{

	private String code; //错误码
    private String localizedMessage; //国际化错误描述
    private String paramstr; //相关参数
    private String errMsg; //原始接口错误信息
    /**
     * CauseBean declares no fields, so a cause object only records that one was present; none of
     * its content is kept.
     */
    private CauseBean cause; 
    private String errCodeMsg; //错误码对应的描述
    /**
     * Typed List<?>, so callers get elements of unknown type and must cast them.
     */
    private List<?> stackTrace; //错误堆栈

    
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getLocalizedMessage() {
		return localizedMessage;
	}
	public void setLocalizedMessage(String localizedMessage) {
		this.localizedMessage = localizedMessage;
	}
	public String getParamstr() {
		return paramstr;
	}
	public void setParamstr(String paramstr) {
		this.paramstr = paramstr;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public CauseBean getCause() {
		return cause;
	}
	public void setCause(CauseBean cause) {
		this.cause = cause;
	}
	public String getErrCodeMsg() {
		return errCodeMsg;
	}
	public void setErrCodeMsg(String errCodeMsg) {
		this.errCodeMsg = errCodeMsg;
	}
	public List<?> getStackTrace() {
		return stackTrace;
	}
	public void setStackTrace(List<?> stackTrace) {
		this.stackTrace = stackTrace;
	}

    public static class CauseBean {
    }
}
