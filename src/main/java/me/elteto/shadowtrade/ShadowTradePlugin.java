/*
 * Boots the plugin: onEnable builds the economy and trade managers, exposed by Lombok getters, and
 * parseMessage turns MiniMessage markup such as <red> into Adventure components.
 */
package me.elteto.shadowtrade;

import me.elteto.shadowtrade.manager.EconomyManager;
import me.elteto.shadowtrade.manager.TradeManager;

import lombok.Getter;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.plugin.java.JavaPlugin;

@Getter
public class ShadowTradePlugin extends JavaPlugin {

    /**
     * Both managers stay null until onEnable runs.
     */
    private EconomyManager economyManager;
    private TradeManager tradeManager;

    @Override
    public void onEnable() {
        economyManager = new EconomyManager(this);
        tradeManager = new TradeManager(this);
    }

    public Component parseMessage(String message) {
        return MiniMessage.miniMessage().deserialize(message);
    }
}
