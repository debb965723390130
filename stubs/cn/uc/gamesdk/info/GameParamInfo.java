package cn.uc.gamesdk.info;

/** Stand-in for the UC game SDK's game parameters. */
public class GameParamInfo {
	public int cpId;
	public int gameId;
	public int serverId;
	public FeatureSwitch featureSwitch;

	public void setCpId(final int cpId) { this.cpId = cpId; }
	public void setGameId(final int gameId) { this.gameId = gameId; }
	public void setServerId(final int serverId) { this.serverId = serverId; }
	public void setFeatureSwitch(final FeatureSwitch featureSwitch) { this.featureSwitch = featureSwitch; }
}
