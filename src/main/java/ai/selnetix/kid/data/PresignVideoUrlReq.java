package ai.selnetix.kid.data;

/**
 * A request or answer body of the gkid server that NetworkApi passes on; no caller reads its fields.
 */
public class PresignVideoUrlReq {
}
