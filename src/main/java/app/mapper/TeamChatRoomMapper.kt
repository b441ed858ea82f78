/*
 * Declares TeamChatRoomMapper as a class with no members.
 */
package app.mapper

class TeamChatRoomMapper
