package cn.uc.gamesdk.info;

/** Stand-in for the UC game SDK's payment request. */
public class PaymentInfo {
	public String customInfo;
	public int serverId;
	public String roleId;
	public String roleName;
	public String grade;
	public String notifyUrl;
	public float amount;

	public void setCustomInfo(final String customInfo) { this.customInfo = customInfo; }
	public void setServerId(final int serverId) { this.serverId = serverId; }
	public void setRoleId(final String roleId) { this.roleId = roleId; }
	public void setRoleName(final String roleName) { this.roleName = roleName; }
	public void setGrade(final String grade) { this.grade = grade; }
	public void setNotifyUrl(final String notifyUrl) { this.notifyUrl = notifyUrl; }
	public void setAmount(final float amount) { this.amount = amount; }
}
