package app.fragment;

import androidx.fragment.app.s_2;

public final class TaggedFragment extends BaseFragment
{
	/**
	 * Passes the manager and tag straight through; this class adds no state of its own.
	 */
	public TaggedFragment(s_2 fragmentManager, String tag)
	{super(fragmentManager, tag);}
}
