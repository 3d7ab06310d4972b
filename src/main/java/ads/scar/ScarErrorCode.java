/*
 * Kinds of SCAR failure, carried in the code field of ScarException.
 */
package ads.scar;

/**
 * Codes of the SCAR errors.
 */
public enum ScarErrorCode {
    SCAR_NOT_PRESENT,
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
