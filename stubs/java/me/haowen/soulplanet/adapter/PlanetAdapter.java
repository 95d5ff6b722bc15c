// Stand-in for SoulPlanet (not served by Maven Central): only the members this app calls.
package me.haowen.soulplanet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Supplies the tags placed on the sphere of a SoulPlanetsView. */
public abstract class PlanetAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    public abstract int getPopularity(int position);

    /** Called as a tag turns; the colour's alpha is 255 at the front of the sphere and lower behind. */
    public abstract void onThemeColorChanged(View view, int themeColor);
}
