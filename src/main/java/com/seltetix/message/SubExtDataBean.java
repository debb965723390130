/*
 * Groups a player's role id, name, level, zone id and zone name into public fields set by the
 * constructor; level is kept as text.
 */
package com.seltetix.message;

public class SubExtDataBean {

	public String m_roleId; // 用户角色id
	public String m_roleName; // 用户角色名
	public String m_roleLevel; // 用户角色等级
	public int m_zoneId; // 用户区服Id
	public String m_zoneName; // 用户所在区服名称

	public SubExtDataBean(String roleId, String roleName, String roleLevel, int zoneId, String zoneName) {
		this.m_roleId = roleId;
		this.m_roleName = roleName;
		this.m_roleLevel = roleLevel;
		this.m_zoneId = zoneId;
		this.m_zoneName = zoneName;
	}
}
