/*
 * Client-only singleton that switches the camera to first person for a while and later restores
 * the third-person back view. startFirstPerson only acts when the camera is THIRD_PERSON_BACK and
 * the "arse_change" marker is missing, and then it adds the marker. endFirstPerson only acts when
 * that marker is present, restores THIRD_PERSON_BACK and removes the marker. This way a view the
 * player picked is never overridden. Both methods return early when mc.f_91074_ is null.
 */
package org.zalnevo.epicarsenal.client;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.zalnevo.epicarsenal.EpicArsenalMod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = EpicArsenalMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class PerspectiveManager {

    private final Minecraft mc;
    //单例模式
    private static PerspectiveManager INSTANCE;


    /**
     * Runs once, on the first getInstance call, and subscribes that single instance to the Forge
     * event bus.
     */
    private PerspectiveManager() {
        mc = Minecraft.m_91087_();
        MinecraftForge.EVENT_BUS.register(this);
    }


    public static PerspectiveManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PerspectiveManager();
        }
        return INSTANCE;
    }

    public void startFirstPerson() {
        if (mc.f_91074_ == null)
            return;
        if (!mc.f_91074_.m_19880_().contains("arse_change") && mc.f_91066_.m_92176_() == CameraType.THIRD_PERSON_BACK) {
            mc.f_91066_.m_92157_(CameraType.FIRST_PERSON);
            mc.f_91074_.m_20049_("arse_change");
        }
    }

    public void endFirstPerson() {
        if (mc.f_91074_ == null) {
            return;
        }
        if (mc.f_91074_.m_19880_().contains("arse_change")) {
            mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_BACK);
            mc.f_91074_.m_20137_("arse_change");
        }
    }
}
