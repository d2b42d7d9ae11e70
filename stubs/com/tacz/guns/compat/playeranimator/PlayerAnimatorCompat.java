// Stand-in for TaCZ's PlayerAnimatorCompat, only the target the mixins name.
package com.tacz.guns.compat.playeranimator;

public class PlayerAnimatorCompat {}
