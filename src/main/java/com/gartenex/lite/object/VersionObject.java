/*
 * Data holder for the latest app release: name, notes, package URL, version code, upgrade status
 * and time. MainActivity compares version_code with the installed one and forces the upgrade when
 * update_status is 2.
 */
package com.gartenex.lite.object;

import com.gartenex.lite.common.object.BaseObject;

public class VersionObject extends BaseObject {


    /**
     * 版本号
     */
    public String version;

    /**
     * 升级描述
     */
    public String update_content;

    /**
     * 安装包地址
     */
    public String pkg_url;

    /**
     * 版本code
     */
    public int version_code;

    /**
     * 升级状态，2为强制更新
     */
    public int update_status;


    /**
     * 升级时间
     */
    public String update_time;




}
