package com.dalmevan.api;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Постится на NeoForge.EVENT_BUS, когда сервер сохранил выделение игрока.
 * Другие моды подписываются на него, чтобы получить игрока и выделение.
 */
public class SelectionCompleteEvent extends Event {

    private final Player player;
    private final Selection selection;

    public SelectionCompleteEvent(Player player, Selection selection) {
        this.player = player;
        this.selection = selection;
    }

    public static void post(Player player, Selection selection) {
        NeoForge.EVENT_BUS.post(new SelectionCompleteEvent(player, selection));
    }

    public Player getPlayer() {
        return player;
    }

    public Selection getSelection() {
        return selection;
    }
}
