/*
 * Shared string constants: keys for stored login values and, in the nested API class, the server
 * addresses that screens post form requests to.
 */
package com.ixnelix.lzcode.fastwater;

public class Constants {

	public final static String APP_ID = "YOUR_WECHAT_APP_ID";
	public final static String REMEMBER_PASSWORD = "remember_password";
	public final static String USERNAME = "username";
	public final static String PASSWORD = "password";
	public final static String NEWPASSWORD = "newPassword";
    /**
     * FiveFragment posts to LOGIN and CHANGE_CARD_ID, and OpenMouthActivity posts to OPEN_MOUTH;
     * each value is a complete address, so changing the host means editing every line.
     */
    public class API{
        public final static String PAGE_01 = "http://water.example/index.php/Index/index";//主页面
        public final static String CHANGEWATERTIME="http://water.example/index.php/My/changewatertime";//更换接水时间
        public final static String CHANGE_CARD_ID="http://water.example/index.php/My/changecardno";//更换卡号
        public final static String LOGIN="http://water.example/index.php/Login/checkLogin";//登录
        public final static String CHANGEPWD="http://water.example/index.php/Changepwd/change";//修改密码
        public final static String OPEN_MOUTH = "http://water.example/index.php/Tc/tc";//吐槽
    }
}
