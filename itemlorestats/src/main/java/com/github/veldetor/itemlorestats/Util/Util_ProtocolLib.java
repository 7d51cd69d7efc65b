/*
 * Stops health updates from reaching players' clients through ProtocolLib. The constructor fetches
 * the shared protocol manager, and cancelHealthPacketUpdate registers a listener that cancels each
 * outgoing health packet.
 */
package com.github.veldetor.itemlorestats.Util;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.github.veldetor.itemlorestats.ItemLoreStats;

import org.bukkit.event.Listener;

public class Util_ProtocolLib implements Listener
    {
        ItemLoreStats main;
        private ProtocolManager protocolManager;

        public Util_ProtocolLib(ItemLoreStats instance)
        {
            main = instance;
            protocolManager = ProtocolLibrary.getProtocolManager();
        }

        /**
         * Each call registers another listener, and nothing here removes them.
         */
        public void cancelHealthPacketUpdate()
        {
            protocolManager.addPacketListener(new PacketAdapter(ItemLoreStats.plugin,
                    ListenerPriority.NORMAL, PacketType.Play.Server.UPDATE_HEALTH)
            {
                @Override
                public void onPacketSending(PacketEvent event)
                {
                    if(event.getPacketType() == PacketType.Play.Server.UPDATE_HEALTH)
                    {
                        // A cancelled packet is not sent, so the player's client receives no
                        // health update.
                        event.setCancelled(true);
                    }
                }
            });
        }
    }
