/*
 * At application start, installs a crash handler and then attaches a logcat reader to this
 * application under a fixed identifier string.
 */
package xj.hao.yong.ai;

import runtime.android.core.BaseApplication;

import tdr.util.CrashHandler;
import tdr.util.TDRLogcatReader;

public class TiecodeDebugApplication extends BaseApplication {
	
	//App程序初始化事件
	@Override
	public void onInit(){
		//崩溃检测
		CrashHandler.getInstance().init();
		//日志调试器
		TDRLogcatReader.onContext(this,"com.tiecode.develop");
	}

}
