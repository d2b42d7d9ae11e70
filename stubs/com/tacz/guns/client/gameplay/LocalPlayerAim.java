// Stand-in for TaCZ's LocalPlayerAim, only the target the mixins name.
package com.tacz.guns.client.gameplay;

public class LocalPlayerAim {}
