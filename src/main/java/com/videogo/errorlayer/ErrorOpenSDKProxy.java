/*
 * Turns a module number and an error code into an ErrorInfo. The module picks an ErrorLayer, and
 * that layer builds the ErrorInfo. If EZOpenSDKErrorManager has a matching EZOpenSDKErrorInfo with
 * a non-empty description, that entry's description, module code and solution replace the layer's
 * own.
 */
package com.videogo.errorlayer;

import android.text.TextUtils;

import com.videogo.exception.EZOpenSDKErrorInfo;
import com.videogo.exception.EZOpenSDKErrorManager;

public class ErrorOpenSDKProxy extends ErrorProxy {
	private static ErrorOpenSDKProxy proxy = null;
	/**
	 * Creates the shared instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static ErrorOpenSDKProxy getInstance(){
		if (null == proxy){
			proxy = new ErrorOpenSDKProxy();
		}
		return proxy;
	}
	@Override
	public ErrorInfo getErrorLayer(int errorModule, int errorCode) {
		ErrorLayer errorLayer = null;
		// Modules -1 and 1 both use WebErrorLayer; any module not listed here leaves errorLayer
		// null, so the method returns null.
		switch (errorModule) {
		case -1:
			errorLayer = new WebErrorLayer();
			break;
		case 1:
			errorLayer = new WebErrorLayer();
			break;
		case 2:
			errorLayer = new InnerErrorLayer();
			break;
		case 50:
			errorLayer = new NPCClientErrorLayer();
			break;
		case 31:
			errorLayer = new StreamSdkErrorLayer();
			break;
		case 32:
			errorLayer = new StreamClientErrorLayer();
			break;
		case 33:
			errorLayer = new StreamCASErrorLayer();
			break;
		case 34:
			errorLayer = new StreamRtspErrorLayer();
			break;
		case 35:
			errorLayer = new StreamTtsErrorLayer();
			break;
		case 36:
			errorLayer = new StreamNewTtsErrorLayer();
			break;
		default:
			break;
		}
		if (errorLayer == null)
			return null;
		ErrorInfo errorInfo = errorLayer.getErrorInfo(errorCode);
		
		errorLayer.checkTransf(errorInfo);

		// The lookup uses errorCode as it stands after checkTransf; module -1 passes false as the
		// second argument and every other module passes true.
		EZOpenSDKErrorInfo ezopenError = EZOpenSDKErrorManager.getMamager()
				.getEZOpenSDKErrorInfo(String.valueOf(errorInfo.errorCode),
						errorModule == -1 ? false : true);
		if (ezopenError != null && !TextUtils.isEmpty(ezopenError.description)) {
			errorInfo.description = ezopenError.description;
			errorInfo.moduleCode = ezopenError.moduleCode;
			errorInfo.sulution = ezopenError.solution;
		}

		return errorInfo;
	}
}
