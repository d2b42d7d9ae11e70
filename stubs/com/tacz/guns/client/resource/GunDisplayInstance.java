// Stand-in for TaCZ's GunDisplayInstance, only the target the mixins name.
package com.tacz.guns.client.resource;

public class GunDisplayInstance {}
