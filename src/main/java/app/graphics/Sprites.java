/*
 * Decodes each game bitmap from drawable resources into static fields that drawing code reads
 * directly. Every field is null until load runs with a context, so load must come first. Calling
 * it again decodes fresh bitmaps and replaces the old ones.
 */
package app.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

/**
 * The game's images, loaded once.
 */
public class Sprites {

    public static Bitmap player;
    public static Bitmap playerDamaged;
    public static Bitmap playerCritical;
    public static Bitmap playerDead;
    /**
     * Two flame frames, in the order game_flame_1 then game_flame_2.
     */
    public static Bitmap[] flame;
    public static Bitmap coin;
    public static Bitmap boost;
    public static Bitmap spike;
    public static Bitmap energyIcon;

    public static void load(Context context) {
        Resources res = context.getResources();
        // decodeResource scales the image by the device density, and it returns null for a
        // resource it cannot decode.
        player = BitmapFactory.decodeResource(res, R.drawable.game_rocket);
        playerDamaged = BitmapFactory.decodeResource(res, R.drawable.game_rocket_damaged);
        playerCritical = BitmapFactory.decodeResource(res, R.drawable.game_rocket_critical);
        playerDead = BitmapFactory.decodeResource(res, R.drawable.game_rocket_dead);
        flame = new Bitmap[]{BitmapFactory.decodeResource(res, R.drawable.game_flame_1),
                BitmapFactory.decodeResource(res, R.drawable.game_flame_2)};
        coin = BitmapFactory.decodeResource(res, R.drawable.game_coin);
        boost = BitmapFactory.decodeResource(res, R.drawable.game_boost);
        spike = BitmapFactory.decodeResource(res, R.drawable.game_spike);
        energyIcon = BitmapFactory.decodeResource(res, R.drawable.game_energy);
    }
}
