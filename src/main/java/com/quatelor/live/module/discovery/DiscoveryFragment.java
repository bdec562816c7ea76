/*
 * An empty Fragment subclass with no views, state or overridden callbacks.
 */
package com.quatelor.live.module.discovery;

import androidx.fragment.app.Fragment;

public class DiscoveryFragment extends Fragment {
}
