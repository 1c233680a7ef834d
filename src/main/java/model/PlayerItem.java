package model;

/** An item a player row shows. */
public class PlayerItem {
}
