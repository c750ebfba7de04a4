/*
 * Wraps a Fragment and a message string in a strict-mode Violation subclass.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public final class TaggedFragment extends Violation
{
	public TaggedFragment(Fragment fragmentManager, String tag)
	{super(fragmentManager, tag);}
}
