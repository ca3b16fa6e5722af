package com.dalmevan;

import com.dalmevan.network.NetworkHandler;
import com.dalmevan.selection.SelectionManager;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Главный класс мода DalmeVan.
 * @Mod сообщает NeoForge, что это точка входа мода.
 */
@Mod(DalmeVan.MODID)
public class DalmeVan {

    // Идентификатор мода — используется везде для namespace
    public static final String MODID = "dalmevan";

    // Логгер мода
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    /**
     * NeoForge passes the mod event bus to the constructor. The network channel is registered on
     * that bus, while game events such as logout and server stop go through NeoForge.EVENT_BUS.
     */
    public DalmeVan(IEventBus modEventBus) {
        LOGGER.info("Инициализация DalmeVan");

        // Регистрируем сетевой канал (наш мостик клиент↔сервер)
        NetworkHandler.register(modEventBus);

        // Регистрируем себя как слушатель игровых событий
        // (без этого @SubscribeEvent методы ниже не заработают)
        NeoForge.EVENT_BUS.register(this);
    }

    /**
     * Когда игрок выходит из мира — чистим его выделение.
     * Иначе в SelectionManager останется запись от вышедшего игрока.
     */
    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Selections are keyed by UUID, so a player who logs back in starts with no stored
        // selection.
        SelectionManager.clearSelection(event.getEntity().getUUID());
    }

    /**
     * Когда сервер останавливается (закрыли мир / выключили) —
     * чистим общую память выделений
     */
    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
        // This clears every player at once, so stored selections do not carry over to the next
        // server started in the same process.
        SelectionManager.clearAll();
    }
}
