/*
 * Runs the player each frame. update() starts flight on touch while energy remains and drains it
 * while flying, tracks speed, applies gravity and tilt, consumes overlapping coins, boosts and
 * spikes, moves, scrolls the level and pauses or resumes the looping thrust sound. draw() paints
 * an energy bar and coin counts, then the body, whose image follows the spike count and carries a
 * flame while flying. Other code reads and resets coins, energy and hits through the getters and
 * setters.
 */
package app.game.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.game.GameComponent;
import graphics.Animation;
import graphics.SpriteRenderer;
import app.graphics.Sprites;
import graphics.TextRenderer;
import entity.Boost;
import entity.Coin;
import entity.Spike;
import game.sprite.Sprite;

public class Player extends MovingEntity {

    private float hudLeft;
    private float hudTop;
    private float hudBottom;
    private float hudWidth;
    /**
     * 0 means not yet captured, so update() takes the current y on any frame where it is still 0.
     */
    private float startY;
    private float totalDistance;
    private float maxSpeed;
    private int coinCount;
    private int maxCoins;
    /**
     * Spike hits so far; it picks the body image and sets crashed once it reaches hitLimit.
     */
    private int stage;
    private int hitLimit;
    private int jumpCount;
    private boolean flying;
    private boolean crashed;
    private boolean showHud;
    private int frameCount;
    /**
     * Boosts add to it only while it is below maxEnergy, so it can pass the cap, e.g. 9 becomes
     * 11.
     */
    private float energy;
    private final float maxEnergy;
    private float speed;
    private final float baseSpeed;
    private final float midEnergy;
    private final float lowEnergy;
    /**
     * soundStarted marks that the loop on sound 0 was started once, so later flights resume it;
     * soundPlaying tells whether it is currently unpaused.
     */
    private boolean soundPlaying;
    private boolean soundStarted;
    private final int alphaFull;
    private final int alphaMax;
    private final int redMid;
    private final int greenLow;
    private Animation animation;

    /**
     * When true, applyGravity overwrites velocityX from the accelerometer every frame.
     */
    private boolean tiltControl;

    public Player(GameComponent gameContext, float x, float y) {
        super(gameContext, x, y, 100, 100);
        this.hitLimit = 3;
        this.baseSpeed = 2.0F;
        this.jumpCount = 0; // Initialize jump count
        this.totalDistance = 0; // Initialize total distance
        this.midEnergy = 6.0F;
        this.lowEnergy = 2.0F;
        this.alphaMax = 255;
        this.maxCoins = 0;
        this.hudBottom = 0.0F;
        this.hudWidth = 0.0F;
        this.hudLeft = 0.0F;
        this.hudTop = 0.0F;
        this.speed = 0.0F;
        this.coinCount = 0;
        this.stage = 0;
        this.flying = false;
        this.crashed = false;
        this.showHud = true;
        this.soundPlaying = false;
        this.soundStarted = false;
        this.frameCount = 50;
        this.energy = 10.0F;
        this.maxEnergy = 10.0F;
        this.alphaFull = 255;
        this.greenLow = 50;
        this.redMid = 154;
        this.maxSpeed = 0.0F;
        this.velocityX = 0.0F;
        this.velocityY = 0.0F;
        this.tiltControl = true;
        // Replaces the 100 by 100 size passed to the super constructor with one derived from the
        // game width.
        this.updateBounds();
        this.animation = new Animation(this.frameCount, Sprites.flame);
    }

    /**
     * Gravity adds 0.0098 only while y is negative; thrust lowers velocityY by 0.04 per frame
     * while it is above -1.5, so it settles just past that limit (from -1.48 it reaches -1.52).
     * Tilt sets velocityX to half the negated accelerometer x, e.g. a reading of 2 gives -1.
     */
    private void applyGravity() {
        if (this.y < 0.0F) {
            this.velocityY += 0.0098F;
        }

        if (this.flying && this.velocityY > -1.5F) {
            this.velocityY -= 0.04F;
        }

        if (this.tiltControl) {
            this.velocityX = -0.5F * Sprite.gameContext.getView().getAccelerometerManager().getX();
        }

    }

    /**
     * Steps are view height / 300, e.g. 4 for 1200. The centre here comes from the scroll offset,
     * not y. While velocityY is negative the offset is nudged toward a band of one step around a
     * third of the view height; while falling with y negative and that centre under two thirds, it
     * grows; once y is zero or more it shrinks two steps per frame while positive, so an offset of
     * 3 ends at -5.
     */
    private void keepInView() {
        float playerCenterY = Sprite.gameContext.getLevel().getScrollOffset() + this.height / 2;
        float smoothness = Sprite.gameContext.getView().getHeight() / 300;
        if (this.velocityY < 0.0F) {
            if (playerCenterY < Sprite.gameContext.getView().getHeight() * 0.33333334F - smoothness) {
                Sprite.gameContext.getLevel().setScrollOffset(Sprite.gameContext.getLevel().getScrollOffset() + smoothness);
            } else if (playerCenterY > Sprite.gameContext.getView().getHeight() * 0.33333334F + smoothness) {
                Sprite.gameContext.getLevel().setScrollOffset(Sprite.gameContext.getLevel().getScrollOffset() - smoothness);
            }
        } else if (this.velocityY > 0.0F && Sprite.gameContext.getView().getHeight() * 0.6666667F > playerCenterY && this.y < 0.0F) {
            Sprite.gameContext.getLevel().setScrollOffset(Sprite.gameContext.getLevel().getScrollOffset() + smoothness);
        } else if (this.y >= 0.0F && Sprite.gameContext.getLevel().getScrollOffset() > 0.0F) {
            Sprite.gameContext.getLevel().setScrollOffset(Sprite.gameContext.getLevel().getScrollOffset() - 2.0F * smoothness);
        }

    }

    /**
     * Each overlapping live sprite is marked dead after its effect, whatever its type, so it
     * cannot count again on a later frame.
     */
    private void collectOverlaps() {
        for (Sprite sprite : Sprite.gameContext.getLevel().getSpriteManager().getSprites()) {
            if (!sprite.equals(this) && sprite.isAlive() && this.getBounds(0.0F, 0.0F).intersect(sprite.getBounds(0.0F, 0.0F))) {
                int soundNumber;
                if (sprite instanceof Coin) {
                    ++this.coinCount;
                    if (this.coinCount > this.maxCoins) {
                        this.maxCoins = this.coinCount;
                    }

                    // nextInt(10) gives 0 to 9, which the switch maps to sound 1 to 10, e.g. 4
                    // plays sound 5.
                    soundNumber = Sprite.gameContext.getRandom().nextInt(10);
                    switch (soundNumber) {
                        case 0:
                            soundNumber = 1;
                            break;
                        case 1:
                            soundNumber = 2;
                            break;
                        case 2:
                            soundNumber = 3;
                            break;
                        case 3:
                            soundNumber = 4;
                            break;
                        case 4:
                            soundNumber = 5;
                            break;
                        case 5:
                            soundNumber = 6;
                            break;
                        case 6:
                            soundNumber = 7;
                            break;
                        case 7:
                            soundNumber = 8;
                            break;
                        case 8:
                            soundNumber = 9;
                            break;
                        default:
                            soundNumber = 10;
                    }

                    Sprite.gameContext.getView().getSoundManager().play(soundNumber, false);
                } else if (sprite instanceof Boost) {
                    int soundIndex;
                    // The boost adds ceil(10 / 5) = 2 and the cap is checked only before adding.
                    if (this.energy < this.maxEnergy) {
                        this.energy += (float) Math.ceil(this.maxEnergy / 5.0F);
                    }

                    soundIndex = 12;
                    // Rolls 0 and 1 play 12, 2 plays 13, and 3 or 4 play 14.
                    int soundRoll = Sprite.gameContext.getRandom().nextInt(5);
                    switch (soundRoll) {
                        case 0:
                        case 1:
                            soundIndex = 12;
                            break;
                        case 2:
                            soundIndex = 13;
                            break;
                        default:
                            soundIndex = 14;
                    }

                    Sprite.gameContext.getView().getSoundManager().play(soundIndex, false);
                } else if (sprite instanceof Spike) {
                    ++this.stage;
                    // With hitLimit 3 the third spike crashes the player; earlier hits only change
                    // the drawn body.
                    if (this.stage >= this.hitLimit) {
                        this.crashed = true;
                    }
                    Sprite.gameContext.getView().getSoundManager().play(16, false);
                }

                sprite.setAlive(false);
            }
        }

    }

    /**
     * hudBottom - hudTop always equals the view height whatever y and the scroll offset are, so
     * the bar is one view tall and moves with y; it is one twentieth of the view width wide.
     */
    private void drawHud(Canvas canvas) {
        this.hudLeft = 0.0F;
        this.hudTop = this.y - (Sprite.gameContext.getView().getHeight() - this.height - Sprite.gameContext.getLevel().getScrollOffset());
        this.hudWidth = Sprite.gameContext.getView().getWidth() / 20;
        this.hudBottom = this.y + this.height + Sprite.gameContext.getLevel().getScrollOffset();
        Sprite.gameContext.getView().getPaint().setColor(Color.BLACK);
        canvas.drawRect(this.hudLeft, this.hudTop, this.hudWidth, this.hudBottom, Sprite.gameContext.getView().getPaint());

        // Both counts sit on the bar's bottom edge, the current one right-aligned at the view's
        // right edge and the best one left-aligned just past the bar.
        TextRenderer.drawText(Sprite.gameContext, canvas, "Coins: " + Integer.toString(coinCount), Sprite.gameContext.getView().getWidth(), (int) hudBottom, Paint.Align.RIGHT, Color.YELLOW, Sprite.gameContext.getLevel().getTextSize());
        TextRenderer.drawText(Sprite.gameContext, canvas, "Max Coins: " + Integer.toString(maxCoins), (int) hudWidth, (int) hudBottom, Paint.Align.LEFT, Color.YELLOW, Sprite.gameContext.getLevel().getTextSize());

        // Bar colour by energy: above the cap green, above 6 the custom ARGB shade, above 2
        // yellow, and 2 or less red. midEnergy and lowEnergy hold these two limits.
        if (this.energy > this.maxEnergy) {
            Sprite.gameContext.getView().getPaint().setColor(Color.GREEN);
        } else if (this.energy <= this.maxEnergy && this.midEnergy < this.energy) {
            Sprite.gameContext.getView().getPaint().setARGB(this.alphaFull, this.redMid, 255, this.greenLow);
        } else if (this.energy <= this.midEnergy && this.lowEnergy < this.energy) {
            Sprite.gameContext.getView().getPaint().setColor(Color.YELLOW);
        } else if (this.energy <= this.lowEnergy) {
            Sprite.gameContext.getView().getPaint().setColor(Color.RED);
        }

        // The fill rises from hudBottom by view height times energy / maxEnergy: energy 5 fills
        // the lower half, and energy above the cap reaches past hudTop.
        canvas.drawRect(this.hudLeft, this.hudTop + (Sprite.gameContext.getView().getHeight() - Sprite.gameContext.getView().getHeight() * (this.energy / this.maxEnergy)), this.hudWidth, this.hudBottom, Sprite.gameContext.getView().getPaint());
        // The icon is a hudWidth square whose top sits hudWidth above hudBottom, at the foot of
        // the bar.
        SpriteRenderer.draw(Sprites.energyIcon, (int) this.hudLeft, (int) (-this.hudWidth + this.y + this.height + Sprite.gameContext.getLevel().getScrollOffset()), (int) this.hudWidth, (int) this.hudWidth, canvas);
    }

    public float getEnergyCap() {
        return this.maxEnergy;
    }

    public float getEnergy() {
        return this.energy;
    }

    public int getCoins() {
        return this.coinCount;
    }

    /**
     * The third spike sets crashed; the play state reads it here.
     */
    @Override
    public boolean isDead() {
        return this.crashed;
    }

    public int getMaxCoins() {
        return this.maxCoins;
    }

    public int getJumpCount() {
        return this.jumpCount;
    }

    public float getTotalDistance() {
        return this.totalDistance;
    }


    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setDead(boolean dead) {
        this.crashed = dead;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public void setEnergy(float energy) {
        this.energy = energy;
    }

    public void setMaxCoins(int maxCoins) {
        this.maxCoins = maxCoins;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    /**
     * A game width of 1000 gives a 200 by 400 player; bounds use the truncated x and y.
     */
    public void updateBounds() {
        this.width = Sprite.gameContext.getView().getGameWidth() / 5;
        this.height = this.width * 2;
        this.bounds.left = (int) this.x;
        this.bounds.top = (int) this.y;
        this.bounds.right = (int) this.x + this.width;
        this.bounds.bottom = (int) this.y + this.height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.showHud) {
            this.drawHud(canvas);
        }

        if (this.crashed) {
            SpriteRenderer.draw(Sprites.playerDead, (int) this.x, (int) this.y, this.width, this.height, canvas);
        } else {
            Bitmap bitmap;
            // Negative stages draw as stage 0; values above 2 match no case and draw no body
            // unless crashed.
            switch (this.stage <= 0 ? 0 : this.stage) {
                case 0:
                    // The flame is drawn first so the body covers its top; it is half the body's
                    // height and starts 15% above the body's bottom, 24% and 27% for the damaged
                    // images.
                    if (this.flying) {
                        bitmap = this.animation.getFrame();
                        SpriteRenderer.draw(bitmap, (int) this.x, (int) (this.y + this.height - this.height * 0.15F), this.width, this.height / 2, canvas);
                    }

                    SpriteRenderer.draw(Sprites.player, (int) this.x, (int) this.y, this.width, this.height, canvas);
                    break;
                case 1:
                    if (this.flying) {
                        bitmap = this.animation.getFrame();
                        SpriteRenderer.draw(bitmap, (int) this.x, (int) (this.y + this.height - this.height * 0.24F), this.width, this.height / 2, canvas);
                    }

                    SpriteRenderer.draw(Sprites.playerDamaged, (int) this.x, (int) this.y, this.width, this.height, canvas);
                    break;
                case 2:
                    if (this.flying) {
                        bitmap = this.animation.getFrame();
                        SpriteRenderer.draw(bitmap, (int) this.x, (int) (this.y + this.height - this.height * 0.27F), this.width, this.height / 2, canvas);
                    }

                    SpriteRenderer.draw(Sprites.playerCritical, (int) this.x, (int) this.y, this.width, this.height, canvas);
            }

        }
    }

    @Override
    public void update() {
        this.animation.update();
        // Flight starts only when the level reports touch, the player has not crashed and energy
        // is left, and ends when energy is used up or on crash. The drain of 1/fps per frame is
        // one unit per second, so energy 10 lasts about ten seconds.
        if (this.flying) {
            if (this.energy <= 0.0F) {
                this.energy = 0.0F;
                this.flying = false;
            } else {
                this.energy -= 1.0F / Sprite.gameContext.getView().getThread().getFps();
            }

            if (this.crashed) {
                this.flying = false;
            }
        } else if (Sprite.gameContext.getLevel().isTouching() && !this.crashed && this.energy > 0.0F) {
            this.flying = true;
        }

        if (this.startY == 0.0F) {
            this.startY = this.y;
        }

        // Average distance per second from startY: 300 in 2 seconds gives 150. With zero elapsed
        // time the float division gives NaN if y has not moved, leaving maxSpeed unchanged, or
        // Infinity otherwise.
        float elapsedTimeInSeconds = Sprite.gameContext.getLevel().getElapsedTime();
        float playerSpeedY = Math.abs(this.y - this.startY);
        this.speed = playerSpeedY / elapsedTimeInSeconds;

        if (this.speed > this.maxSpeed) {
            this.maxSpeed = this.speed;
        }

        // Velocities change before move() uses them, and keepInView reads the new position and
        // velocityY sign after the move.
        this.applyGravity();
        this.collectOverlaps();
        this.move();
        this.keepInView();
        // The loop is started on the first flight, resumed on later ones and paused when flight
        // stops; soundPlaying allows one call per change.
        if (this.flying) {
            if (!this.soundStarted && !this.soundPlaying) {
                this.soundStarted = true;
                this.soundPlaying = true;
                Sprite.gameContext.getView().getSoundManager().play(0, true);
            } else if (!this.soundPlaying) {
                this.soundPlaying = true;
                Sprite.gameContext.getView().getSoundManager().resume(0);
            }
        } else if (this.soundPlaying) {
            this.soundPlaying = false;
            Sprite.gameContext.getView().getSoundManager().pause(0);
        }


    }

    public float getSpeed() {
        return this.speed;
    }

    public float getHudWidth() {
        return hudWidth;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }
}
