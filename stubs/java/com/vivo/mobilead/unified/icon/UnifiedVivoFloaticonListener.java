/* Stand-in for the vivo ad SDK, which no registry serves (see README). */
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.StandInAdListener;

public interface UnifiedVivoFloaticonListener extends StandInAdListener {
}
