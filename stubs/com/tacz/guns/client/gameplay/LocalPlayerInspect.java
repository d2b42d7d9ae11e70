// Stand-in for TaCZ's LocalPlayerInspect, only the target the mixins name.
package com.tacz.guns.client.gameplay;

public class LocalPlayerInspect {}
