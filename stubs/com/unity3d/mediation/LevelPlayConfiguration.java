// Stand-in for LevelPlay's LevelPlayConfiguration: what a successful init reports.
package com.unity3d.mediation;

public class LevelPlayConfiguration {
}
