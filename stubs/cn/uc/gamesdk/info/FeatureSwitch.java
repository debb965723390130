package cn.uc.gamesdk.info;

/** Stand-in for the UC game SDK's feature switches. */
public class FeatureSwitch {
	public final boolean first;
	public final boolean second;

	public FeatureSwitch(final boolean first, final boolean second) {
		this.first = first;
		this.second = second;
	}
}
