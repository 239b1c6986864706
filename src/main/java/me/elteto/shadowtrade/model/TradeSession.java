/*
 * Pairs two players in one trade under a random id; offer1 holds player1's stake and offer2
 * player2's, and countdownTaskId stays -1 until set.
 */
package me.elteto.shadowtrade.model;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import org.bukkit.entity.Player;

@Getter
@RequiredArgsConstructor
public class TradeSession {

    private final UUID id = UUID.randomUUID();
    private final Player player1;
    private final Player player2;
    private final TradeOffer offer1 = new TradeOffer();
    private final TradeOffer offer2 = new TradeOffer();
    @Setter
    private int countdownTaskId = -1;
}
